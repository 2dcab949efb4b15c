/*
 * Records raw bytes to a file. start deletes any existing file, or else creates missing parent
 * folders, and then opens the file. feed appends and does nothing before start or after stop.
 */
package com.ralrato;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class STRecorderExternal {
    private RandomAccessFile raf;

    public void feed(byte[] data, int length) throws IOException {
        if (raf != null) raf.write(data, 0, length);
    }

    public void start(String path) throws FileNotFoundException {
        File file = new File(path);
        if (file.exists()) file.delete(); else {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
        }
        raf = new RandomAccessFile(file, "rw");
    }

    public void stop() throws IOException {
        if (raf != null) {
            raf.close();
            raf = null;
        }
    }
}
