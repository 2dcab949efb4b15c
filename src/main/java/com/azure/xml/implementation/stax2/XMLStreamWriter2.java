/*
 * Extends the standard StAX writer with a location query and with methods that write text without
 * escaping, either as raw markup or as whitespace, from a whole string or from a slice of a string
 * or char array.
 */
package com.azure.xml.implementation.stax2;

import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public interface XMLStreamWriter2 extends XMLStreamWriter {
  public Location getLocation();

  public void writeRaw(String text) throws XMLStreamException;

  public void writeRaw(String text, int offset, int len) throws XMLStreamException;

  public void writeRaw(char[] text, int offset, int length) throws XMLStreamException;

  public void writeSpace(String text) throws XMLStreamException;

  public void writeSpace(char[] text, int offset, int length) throws XMLStreamException;
}
