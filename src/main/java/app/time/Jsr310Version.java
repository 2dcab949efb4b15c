/*
 * Exposes a Jackson Version that is parsed once, when the class loads, from fixed version, group
 * and artifact strings.
 */
package app.time;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.util.VersionUtil;

public abstract class Jsr310Version {
    public final static Version VERSION;
    static {
        String group = "com.fasterxml.jackson.datatype";
        String artifact = "jackson-datatype-jsr310";
        VERSION = VersionUtil.parseVersion("2.18.4", group, artifact);
    }
}
