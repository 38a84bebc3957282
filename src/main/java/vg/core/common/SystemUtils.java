/*
 * Locates where a class was loaded from on disk and derives an application base path from that
 * location. The location is either the jar that holds the class or, for a class directory, the
 * directory of its package. getAppPath calls getJarFile, then strips the jar name or the
 * build/classes/<package> suffix and turns separators into '/'. When the location cannot be read,
 * getJarFile returns null and getAppPath returns an empty path.
 */
package vg.core.common;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class SystemUtils {
	
    public static String getAppPath(Class clazz){
        String packageName = clazz.getPackage().getName();
        File jarFile = getJarFile(clazz);
        String appPath = jarFile!=null?jarFile.toString():"";
        
        // The jar branch strips a jar named after the package, in any case.
        if(appPath.lastIndexOf(".jar")>=0){
            // For example, 'C:\app\vg.core.common.jar' becomes 'C:/app/', with the trailing slash
            // kept.
            appPath = appPath.replaceAll("(?i)"+Pattern.quote(packageName+".jar"), "")
                            .replace("\\","/");
        }else{
            //strip the "/build/classes/<package>" suffix, after "\" is turned into "/"
            appPath = appPath.replace("\\","/")
                            .replace(String.format("/build/classes/%s",packageName.replace(".", "/")),"");
        }
        return appPath;
    }
    
    public static File getJarFile(Class clazz) {
        try {
            String packageName = clazz.getPackage().getName();
            String path = packageName.replace( ".", "/" );
            URL resource = clazz.getClassLoader().getResource(path);
            if(resource==null){
                // a jar without folder entries: look up the class file instead
                resource = clazz.getClassLoader().getResource(clazz.getName().replace(".", "/")+".class");
            }
            // Spaces are escaped first because the URI constructor rejects them.
            String safeUrl = resource.toString().replace(" ", "%20");

            URI uri = new URI(safeUrl);
            // A jar: URL such as 'jar:file:/x/app.jar!/vg/core/common' is opaque, so its path is
            // null. A plain file: URL for a classes directory has a path and takes the else
            // branch.
            if( uri.getPath() == null ) {
                String uriString = uri.toString();
                if (!uriString.startsWith("jar:file:")) {
                    return null;
                }
                int dirOffset = uriString.indexOf("file:/");
                String filePart = uriString.substring(dirOffset);
                // Everything after the first '.jar', matched case-insensitively, is cut, which
                // leaves for example 'file:/x/app.jar'.
                String jarUrl = filePart.substring(0, filePart.toLowerCase().indexOf( ".jar" ) + 4 );
                String newPath;
                if(jarUrl.startsWith ("file://")) {
                    //file:// URLs are mapped onto drive C:
                    newPath = new URI("file:/C:/" + jarUrl.substring(jarUrl.indexOf("file:/") + 7)).getPath();
                } else {
                    newPath = new URI(jarUrl).getPath();
                }
                return new File( newPath );
            } else {
                return new File( uri );
            }
        } catch (URISyntaxException ex){
            // The exception is only logged, and the method then falls through to return null.
            Logger.getLogger(SystemUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        return null;
    }
}
