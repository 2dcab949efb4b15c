/*
 * Builds a static registry at class load that ties fourteen ScriptCodes constants to CodeEntry
 * handlers. register keeps the name-to-code, code-to-name and code-to-handler tables in step.
 */
package app.codes;

import handler.CodeHandler;

import java.util.Hashtable;

import script.ScriptCode;

import entry.CodeEntry;

public abstract class CodeRegistry {

    public static final Hashtable codeToInfo;
    public static final Hashtable codeToName;
    public static final Hashtable nameToCode;

    static {
        CodeEntry entry6 = new CodeEntry(6);
        CodeEntry entry7 = new CodeEntry(7);
        CodeEntry entry8 = new CodeEntry(8);
        CodeEntry entry9 = new CodeEntry(9);
        CodeEntry entry10 = new CodeEntry(10);
        CodeEntry entry11 = new CodeEntry(11);
        CodeEntry entry12 = new CodeEntry(12);
        CodeEntry entry13 = new CodeEntry(13);
        CodeEntry entry14 = new CodeEntry(14);
        CodeEntry entry1 = new CodeEntry(1);
        CodeEntry entry2 = new CodeEntry(2);
        CodeEntry entry3 = new CodeEntry(3);
        CodeEntry entry4 = new CodeEntry(4);
        CodeEntry entry5 = new CodeEntry(5);
        // The tables must exist before the register calls below, which write into them.
        nameToCode = new Hashtable<>();
        codeToInfo = new Hashtable<>();
        codeToName = new Hashtable<>();
        // Handlers are not matched in number order: first to ninth get entries 6 to 14, and tenth
        // to fourteenth get 1 to 5; e.g. ScriptCodes.first maps to CodeEntry(6).
        register("", ScriptCodes.first, entry6);
        register("", ScriptCodes.second, entry7);
        register("", ScriptCodes.third, entry8);
        register("", ScriptCodes.fourth, entry9);
        register("", ScriptCodes.fifth, entry10);
        register("", ScriptCodes.sixth, entry11);
        register("", ScriptCodes.seventh, entry12);
        register("", ScriptCodes.eighth, entry13);
        register("", ScriptCodes.ninth, entry14);
        register("", ScriptCodes.tenth, entry1);
        register("", ScriptCodes.eleventh, entry2);
        register("", ScriptCodes.twelfth, entry3);
        register("", ScriptCodes.thirteenth, entry4);
        register("", ScriptCodes.fourteenth, entry5);
    }

    /**
     * Writes all three tables for one pair. Hashtable.put replaces existing keys, so a repeated
     * name or code keeps only the latest mapping. A null name, code or handler throws
     * NullPointerException.
     */
    public static void register(String name, ScriptCode code, CodeHandler handler) {
        nameToCode.put(name, code);
        codeToName.put(code, name);
        codeToInfo.put(code, handler);
    }
}
