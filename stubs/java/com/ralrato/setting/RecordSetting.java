// Stand-in for the SkEgn SDK's record settings (com.ralrato, not served by Maven Central): the
// fields the app sets.
package com.ralrato.setting;

public class RecordSetting {
    public String coreType;
    public String coreProvideType;
    public boolean isForceRecord;
    public int seek;
    public int ref_length;
    public double slack;
    public String refText;
    public String refPinyin;
}
