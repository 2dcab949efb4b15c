/*
 * Immutable HTTP response holding a status code, message, request, headers and an optional body,
 * created through the nested Builder, which checks the required fields. A Builder can also be
 * seeded from an existing response to derive a changed copy.
 */
package com.zx2.device;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpResponse implements Closeable {

  public static class Builder {
    public int code;
    public String message;
    public Map<String, List<String>> headers;
    public HttpRequest request;
    public ResponseBody2 body;

    public Builder() {
      // Code starts at -1, so build rejects a builder whose code was never set.
      this.code = -1;
      this.headers = new HashMap<>();
    }

    public Builder(HttpResponse hResponse) {
      this.request = hResponse.request;
      this.code = hResponse.code;
      this.message = hResponse.message;
      // The header map is copied so that edits on the builder leave the source response unchanged;
      // the body reference is shared.
      this.headers = new HashMap<>(hResponse.headers);
      this.body = hResponse.body;
    }

    /**
     * Requires a request, a non-negative code and a message; body may stay null.
     */
    public HttpResponse build() {
      if (request == null) {
        throw new IllegalStateException("request == null");
      }
      if (code < 0) {
        throw new IllegalStateException(MessageBuilder.start("code < 0: ").append(code).toString());
      }
      if (message == null) {
        throw new IllegalStateException("message == null");
      }
      return new HttpResponse(this);
    }

  }

  public final int code;
  public final String message;
  public final HttpRequest request;
  public final Map<String, List<String>> headers;
  public final ResponseBody2 body; // nullable

  public HttpResponse(Builder builder) {
    this.request = builder.request;
    this.code = builder.code;
    this.message = builder.message;
    // The map is copied shallowly, so later builder changes to the map do not reach this response,
    // but the value lists are shared.
    this.headers = new HashMap<>(builder.headers);
    this.body = builder.body;
  }

  /**
   * Joins all values of a header with "; ", for example [a, b] gives "a; b". It returns null when
   * the name has no entry, and the HashMap lookup is case sensitive.
   */
  public String header(String name) {
    List<String> list = headers.get(name);
    if (list == null) {
      return null;
    }
    StringBuilder sBuilder = new StringBuilder();
    for (String element : list) {
      sBuilder.append(element).append("; ");
    }
    sBuilder.delete(sBuilder.length() - 2, sBuilder.length());
    return sBuilder.toString();
  }

  @Override
  public void close() {
    // Closing delegates to the body and throws IllegalStateException when there is none.
    if (body == null) {
      throw new IllegalStateException("response is not eligible for a body and must not be closed");
    }
    body.close();
  }
}
