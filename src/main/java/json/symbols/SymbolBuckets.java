/*
 * Holds the name array and node array that a root NameCanonicalizer keeps in its AtomicReference.
 */
package json.symbols;

import app.util3.FileDownloader;

public final class SymbolBuckets {
  public final String[] names;
  public final FileDownloader[] nodes;
  
  public SymbolBuckets(String[] names, FileDownloader[] nodes) {
    super();
    this.names = names;
    this.nodes = nodes;
  }
}
