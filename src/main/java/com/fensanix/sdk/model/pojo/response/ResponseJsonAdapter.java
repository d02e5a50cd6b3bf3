/*
 * Converts between a JSON object with keys "ok" and "error_list" and Response, as a Moshi adapter
 * whose boolean and List<String> sub-adapters come from the Moshi passed in. Reading walks the
 * object's keys by their index in options, hands each value to its sub-adapter and records in a
 * bit mask which properties were seen. When both were seen, Response is built directly; otherwise
 * a reflective defaulting constructor, cached in constructorRef, is used. Writing always emits
 * both keys in the same order.
 */
package com.fensanix.sdk.model.pojo.response;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class ResponseJsonAdapter extends JsonAdapter {
  /**
   * The key order fixes the indexes selectName returns: 0 for "ok", 1 for "error_list", -1 for any
   * other key.
   */
  public final JsonReader.Options options;

  public final JsonAdapter<Boolean> booleanAdapter;

  public final JsonAdapter<List<String>> listOfStringAdapter;

  /**
   * Looked up on the first read that lacks a property, then reused; volatile so a value set by one
   * thread is seen by others.
   */
  public volatile Constructor<Response> constructorRef;

  public ResponseJsonAdapter(Moshi moshi) {
    Set<Annotation> emptySet;
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.options = JsonReader.Options.of("ok", "error_list");
    emptySet = EmptySet.INSTANCE;
    this.booleanAdapter = moshi.adapter(boolean.class, emptySet, "isOk");
    this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "errorList");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Placeholder only: if "ok" is absent, bit 0 stays set and the constructor supplies its own
      // default instead of this value.
      Boolean isOk = Boolean.FALSE;
      reader.beginObject();
      List<String> errorList = null;
      // Each bit cleared marks a defaulted property that was present in the JSON
      int mask = -1;
      while (reader.hasNext()) {
        int index = reader.selectName(this.options);
        if (index != -1) {
          if (index != 0) {
            if (index != 1) {
              continue;
            }
            // Unlike "ok", the value gets no null check here, so an explicit JSON null list is
            // kept.
            errorList = this.listOfStringAdapter.fromJson(reader);
            mask &= 0xFFFFFFFD;
            continue;
          }
          isOk = this.booleanAdapter.fromJson(reader);
          if (isOk == null) {
            throw Util.unexpectedNull("isOk", "ok", reader);
          }
          mask &= 0xFFFFFFFE;
          continue;
        }
        reader.skipName();
        reader.skipValue();
      }
      reader.endObject();
      // -4 means bits 0 and 1 were both cleared. For {"ok":true} alone the mask ends at -2, so
      // control falls to the reflective path with errorList defaulted.
      if (mask == -4)
        return new Response(isOk.booleanValue(), errorList);
      Constructor<Response> constructor = this.constructorRef;
      if (constructor == null) {
        constructor = Response.class.getDeclaredConstructor(boolean.class, List.class, int.class,
            Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = constructor;
        Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
      }
      // The mask picks which arguments get defaults, and the trailing null fills the marker
      // parameter.
      Response response = constructor.newInstance(isOk, errorList, mask, null);
      Intrinsics.checkNotNullExpressionValue(response, "newInstance(...)");
      return response;
    } catch (Throwable throwable) {
      // Reflection and I/O failures leave this method as they are, without wrapping.
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
    Response response = (Response) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value is refused here; writing nulls needs this adapter wrapped with nullSafe().
    if (response == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("ok");
    this.booleanAdapter.toJson(writer, response.isOk());
    writer.name("error_list");
    this.listOfStringAdapter.toJson(writer, response.getErrorList());
    writer.endObject();
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("Response");
    stringBuilder.append(')');
    return stringBuilder.toString();
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
