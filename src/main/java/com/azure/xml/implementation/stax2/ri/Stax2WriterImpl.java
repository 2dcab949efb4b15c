/*
 * Partial base for writers: subclasses supply the location and the two slice-based raw writers,
 * and the remaining convenience methods all funnel into those two. Whitespace is written through
 * the raw path, so it gets no escaping or checks here.
 */
package com.azure.xml.implementation.stax2.ri;

import com.azure.xml.implementation.stax2.XMLStreamWriter2;

import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;

public abstract class Stax2WriterImpl implements XMLStreamWriter2, XMLStreamConstants {
  public abstract Location getLocation();

  public abstract void writeRaw(String text, int offset, int length) throws XMLStreamException;

  public abstract void writeRaw(char[] text, int offset, int length) throws XMLStreamException;

  @Override
  public void writeRaw(String text) throws XMLStreamException {
    // Writes the whole string as the slice from 0 to its length; a null text throws
    // NullPointerException before the subclass is reached.
    writeRaw(text, 0, text.length());
  }

  @Override
  public void writeSpace(String text) throws XMLStreamException {
    writeRaw(text);
  }

  @Override
  public void writeSpace(char[] text, int offset, int length) throws XMLStreamException {
    writeRaw(text, offset, length);
  }
}
