/*
 * Callback that receives one string result through onResult.
 */
package app.book;

public interface ResultListener {

    void onResult(String result);
}
