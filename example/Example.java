import java.util.Date;
import vg.core.common.DateUtils;
import vg.core.common.SystemUtils;

/** Reads a MySQL date-time text given as the argument and prints what the library makes of it. */
public class Example {

    public static void main(String[] args){
        Date date = DateUtils.convertMySQL2Date(args[0]);
        System.out.println("VN:       " + DateUtils.formatVN(date));
        System.out.println("EN:       " + DateUtils.formatEN(date));
        System.out.println("JP:       " + DateUtils.formatJP(date));
        System.out.println("MySQL:    " + DateUtils.formatMySQL(date));
        System.out.println("+1 month: " + DateUtils.formatMySQL(DateUtils.addMonths(date, 1)));
        System.out.println("jar file: " + SystemUtils.getJarFile(DateUtils.class));
        System.out.println("app path: " + SystemUtils.getAppPath(DateUtils.class));
    }
}
