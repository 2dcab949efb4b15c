/*
 * Container of ten untyped slots that different callers read as different things. The
 * seven-argument constructor fills them with player-related objects and registers a listener,
 * while the no-argument constructor leaves every slot null for direct assignment. Each method
 * casts the slots to the type it expects, so it works only when they hold that type and otherwise
 * throws ClassCastException. Methods a and f use the slots as properties of an event record
 * builder. The others treat them as registries of encoders, loaders, decoders, rewinders,
 * transcoders and header parsers, and lock each registry while reading or changing it.
 */
package com.bumptech.glide;

import androidx.compose.animation.core.g1_2;
import androidx.media3.common.l0_2;
import androidx.media3.exoplayer.b0_2;
import androidx.media3.exoplayer.x_2;

import codec.ResourceDecoder;
import codec.ResourceEncoder;
import codec.SourceEncoder;

import decode.DecoderBuckets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import loader.FontSizeLazyInit;
import loader.LoaderFactoryEntry;
import loader.LoaderFactoryList;
import loader.LoaderRegistry;
import loader.ScrollYListener;
import loader.StatusClickListener;

import player.PlayerCallback;
import player.PlayerCallbackFactory;
import player.PlayerListener;
import player.PrimaryTask;
import player.QuaternaryTask;
import player.SecondaryTask;
import player.TertiaryTask;

import registry.DecoderEntry;
import registry.ResourceEncoderEntry;
import registry.SourceEncoderEntry;

import transcode.Transcoder;
import transcode.TranscoderEntry;

import transport.EncodedPayload;
import transport.EventRecord;

public final class h_2 {
  public Object a;
  public Object c;
  public Object d;
  public Object e;
  public Object f;
  public Object g;
  public Object h;
  public Object i;
  public Object j;
  public Object b;

  public h_2(
      b0_2 owner,
      x_2 component,
      PlayerCallbackFactory callbackFactory,
      int first,
      int second,
      int third,
      int fourth) {
    this.a = owner;
    this.c = component;
    this.d = callbackFactory;
    this.e = new l0_2();
    // The callback receives this object while slots g through j and b are still null.
    this.f = callbackFactory.create(owner.u, new PlayerCallback(this, 1));
    this.g = new PrimaryTask(this, first);
    this.h = new SecondaryTask(this, second);
    this.i = new TertiaryTask(this, third);
    this.j = new QuaternaryTask(this, fourth);
    PlayerListener listener = new PlayerListener(this);
    this.b = listener;
    // The listener is passed to owner.n only after all ten slots have been assigned.
    owner.n.a(listener);
  }

  /**
   * Adds one entry to the metadata map in slot f, and a repeated key replaces the earlier value;
   * without a map, IllegalStateException is thrown.
   */
  public void a(String str, String str2) {
    HashMap map = (HashMap) this.f;
    if (map != null) {
      map.put(str, str2);
    } else {
      throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }
  }

  /**
   * Appends under the registry's lock, so entries keep registration order, and a second encoder
   * for the same class is kept as a separate entry.
   */
  public void b(Class cls, SourceEncoder encoder) {
    androidx.graphics.shapes.k_2 encoders = (androidx.graphics.shapes.k_2) this.b;
    synchronized (encoders) {
      encoders.a.add(new SourceEncoderEntry(cls, encoder));
    }
  }

  public void c(Class cls, ResourceEncoder encoder) {
    androidx.graphics.shapes.k_2 encoders = (androidx.graphics.shapes.k_2) this.d;
    synchronized (encoders) {
      encoders.a.add(new ResourceEncoderEntry(cls, encoder));
    }
  }

  /**
   * Locks the registry and then its factory list, always in that order, and appends the new
   * factory at the end of the list.
   */
  public void d(Class cls, Class cls2, FontSizeLazyInit factory) {
    LoaderRegistry loaderRegistry = (LoaderRegistry) this.a;
    synchronized (loaderRegistry) {
      LoaderFactoryList factoryList = loaderRegistry.factories;
      synchronized (factoryList) {
        LoaderFactoryEntry entry = new LoaderFactoryEntry(cls, cls2, factory);
        ArrayList entries = factoryList.factoryEntries;
        entries.add(entries.size(), entry);
      }
      // Without this clear, h would keep returning loader lists cached before this factory was
      // added.
      loaderRegistry.cache.cachedEntries.clear();
    }
  }

  /**
   * Adds the decoder to the bucket the given name maps to, under the lock on the bucket set.
   */
  public void e(String str, Class cls, Class cls2, ResourceDecoder decoder) {
    DecoderBuckets buckets = (DecoderBuckets) this.c;
    synchronized (buckets) {
      buckets.getOrCreateBucket(str).add(new DecoderEntry(cls, cls2, decoder));
    }
  }

  /**
   * Gathers the name of each required property that is null, each with a leading space; with
   * transportName and encodedPayload both unset the message so far is " transportName
   * encodedPayload". Slots b, g, h, i and j are optional and pass through even when null.
   */
  public EventRecord f() {
    String missing = ((String) this.a) == null ? " transportName" : "";
    if (((EncodedPayload) this.c) == null) {
      missing = missing.concat(" encodedPayload");
    }
    if (((Long) this.d) == null) {
      missing = androidx.camera.camera2.pipe.StringUtil.concat(missing, " eventMillis");
    }
    if (((Long) this.e) == null) {
      missing = androidx.camera.camera2.pipe.StringUtil.concat(missing, " uptimeMillis");
    }
    if (((HashMap) this.f) == null) {
      missing = androidx.camera.camera2.pipe.StringUtil.concat(missing, " autoMetadata");
    }
    // An empty string means that no required property is missing.
    if (missing.isEmpty()) {
      return new EventRecord(
          (String) this.a,
          (Integer) this.b,
          (EncodedPayload) this.c,
          (Long) this.d,
          (Long) this.e,
          (HashMap) this.f,
          (Integer) this.g,
          (String) this.h,
          (byte[]) this.i,
          (byte[]) this.j);
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

  /**
   * Reads the list under the parsers' lock but returns that same list rather than a copy; an empty
   * list throws Registry$NoImageHeaderParserException.
   */
  public ArrayList g() {
    g1_2 parsers = (g1_2) this.g;
    ArrayList arrayList;
    synchronized (parsers) {
      arrayList = parsers.a;
    }
    if (!arrayList.isEmpty()) {
      return arrayList;
    }
    throw new Registry$NoImageHeaderParserException();
  }

  /**
   * Looks up loaders by the model's runtime class, building and caching them on the first request,
   * then keeps only those whose handles accepts this particular model, in their original order.
   */
  public List h(Object obj) {
    List loaders;
    LoaderRegistry loaderRegistry = (LoaderRegistry) this.a;
    Class<?> cls = obj.getClass();
    synchronized (loaderRegistry) {
      StatusClickListener cached = (StatusClickListener) loaderRegistry.cache.cachedEntries.get(cls);
      loaders = cached == null ? null : cached.loaders;
      if (loaders == null) {
        loaders = Collections.unmodifiableList(loaderRegistry.factories.build(cls));
        // A non-null previous value from put throws IllegalStateException instead of silently
        // replacing the cached entry.
        if (((StatusClickListener) loaderRegistry.cache.cachedEntries.put(cls, new StatusClickListener(loaders))) != null) {
          throw new IllegalStateException("Already cached loaders for model: " + cls);
        }
      }
    }
    // Two separate failures: no loaders exist for the class at all, or loaders exist but none
    // handles this object, in which case the exception also carries the full list.
    if (loaders.isEmpty()) {
      throw new Registry$NoModelLoaderAvailableException(obj);
    }
    int size = loaders.size();
    List matching = Collections.emptyList();
    boolean firstMatch = true;
    for (int i = 0; i < size; i++) {
      ScrollYListener loader = (ScrollYListener) loaders.get(i);
      if (loader.handles(obj)) {
        if (firstMatch) {
          // The list is allocated only at the first match and sized to the loaders left; with 5
          // loaders and a first match at index 2, the capacity is 3. With no match, matching stays
          // the immutable empty list.
          matching = new ArrayList(size - i);
          firstMatch = false;
        }
        matching.add(loader);
      }
    }
    if (matching.isEmpty()) {
      throw new Registry$NoModelLoaderAvailableException(obj, loaders);
    }
    return matching;
  }

  /**
   * Keys the rewinder by what rewinder.b() returns, so a later rewinder with an equal key replaces
   * the earlier one.
   */
  public void i(com.bumptech.glide.load.data.f rewinder) {
    com.bumptech.glide.load.data.i_2 rewinders = (com.bumptech.glide.load.data.i_2) this.e;
    synchronized (rewinders) {
      ((HashMap) rewinders.b).put(rewinder.b(), rewinder);
    }
  }

  /**
   * Appends the transcoder entry under the lock, keeping registration order.
   */
  public void j(Class cls, Class cls2, Transcoder transcoder) {
    androidx.graphics.shapes.k_2 transcoders = (androidx.graphics.shapes.k_2) this.f;
    synchronized (transcoders) {
      transcoders.a.add(new TranscoderEntry(cls, cls2, transcoder));
    }
  }

  /**
   * Every slot starts null, so f reports all five required properties as missing and a throws
   * until slot f holds a map.
   */
  public h_2() {}
}
