package huic.com.xcc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import dalvik.system.DexFile;

/**
 * Host stand-in for the platform: under Robolectric there is no dex file, so ARouter, which lists
 * its route classes with DexFile.entries(), would find none. This shadow lists the classes of
 * ARouter's route package from the class path instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        Vector<String> names = new Vector<>();
        Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        for (URL url : Collections.list(dirs)) {
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            if (files == null) continue;
            for (File f : files) {
                String n = f.getName();
                if (n.endsWith(".class")) {
                    names.add(ROUTES.replace('/', '.') + "." + n.substring(0, n.length() - 6));
                }
            }
        }
        return names.elements();
    }
}
