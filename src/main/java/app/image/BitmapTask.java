/*
 * Empty abstract AsyncTask base; subclasses must still supply doInBackground.
 */
package app.image;

import android.os.AsyncTask;

public abstract class BitmapTask extends AsyncTask {}
