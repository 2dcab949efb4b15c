// Translates a library built on the old support library to AndroidX, as Android's own build does
// with Jetifier (com.android.tools.build.jetifier, served by Google's Maven): the AAR's classes.jar
// and res are rewritten with Jetifier's default mapping. Run by build/prepare.sh as a single-file
// program: java -cp <jetifier> build/Jetify.java in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
