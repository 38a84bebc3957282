package vg.core.common;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SystemUtilsTest {

    private static final File CLASS_FILE = new File("target/classes/vg/core/common/StringUtils.class");
    private static final String[] DIRS = {"vg/", "vg/core/", "vg/core/common/"};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Loads StringUtils from the given jar or class folder alone, by a URL that keeps raw spaces. */
    private static Class load(File from) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{from.toURL()}, null);
        return Class.forName("vg.core.common.StringUtils", false, loader);
    }

    /** Writes a jar holding the given folder entries and StringUtils, and loads that class from it. */
    private static Class loadFromJar(File jar, String... dirs) throws Exception {
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (String dir : dirs) {
                out.putNextEntry(new JarEntry(dir));
            }
            out.putNextEntry(new JarEntry("vg/core/common/StringUtils.class"));
            out.write(Files.readAllBytes(CLASS_FILE.toPath()));
        }
        return load(jar);
    }

    @Test
    public void classFolder() throws Exception {
        File root = tmp.newFolder("build", "classes");
        File dir = new File(root, "vg/core/common");
        dir.mkdirs();
        Files.copy(CLASS_FILE.toPath(), new File(dir, "StringUtils.class").toPath());
        Class clazz = load(root);
        assertEquals(dir, SystemUtils.getJarFile(clazz));
        // The "/build/classes/<package>" suffix is stripped.
        assertEquals(tmp.getRoot().toString(), SystemUtils.getAppPath(clazz));
    }

    @Test
    public void jarsUnderFolderWithSpace() throws Exception {
        File dir = tmp.newFolder("Lib Dir");
        File jar = new File(dir, "other.jar");
        Class clazz = loadFromJar(jar, DIRS);
        assertEquals(jar, SystemUtils.getJarFile(clazz));
        assertEquals(jar.toString(), SystemUtils.getAppPath(clazz));
        // A jar named after the package gives its folder.
        assertEquals(dir + "/", SystemUtils.getAppPath(loadFromJar(new File(dir, "vg.core.common.jar"), DIRS)));
        // A jar without folder entries is found by the class file.
        File bare = new File(dir, "bare.jar");
        assertEquals(bare, SystemUtils.getJarFile(loadFromJar(bare)));
    }
}
