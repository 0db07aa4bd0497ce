/*
 * Checks that BarcodeParcelWrapper reads the same barcode from both parcel kinds: a zzvj with kind
 * 0 and a zzu with kind 1. The first test fills both kinds with equal geometry and raw data. The
 * others check how each kind's typed contents map to the model records, and that absent parts read
 * as null or empty. typed gathers the nine typed getters in a fixed order and is reused by
 * ZxingBarcodeBackendTest.
 */
package vision.barcode.impl;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_barcode.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.*;
import parsed.ParsedData;

import org.junit.Test;

public class BarcodeParcelWrapperTest {

  private final String[] lines = {"line"};
  private final EmailInfo email = new EmailInfo(2, "to", "subject", "body");
  private final Phone phone = new Phone("555", 3);

  @Test
  public void readsGeometryAndRawContentOfBothKinds() {
    // The box spans the corners' extremes, x from 1 to 4 and y from 2 to 8, hence Rect(1, 2, 4,
    // 8).
    Point[] points = {new Point(1, 5), new Point(4, 2), new Point(3, 8)};
    byte[] bytes = {7, 9};
    zzvj methods = new zzvj();
    methods.zza = 256;
    methods.zzb = 8;
    methods.zzl = "title";
    methods.zzm = "raw";
    methods.zzn = bytes;
    methods.zzo = points;
    zzu fields = new zzu();
    fields.zza = 256;
    fields.zzd = 8;
    fields.zzc = "title";
    fields.zzb = "raw";
    fields.zzo = bytes;
    fields.zze = points;
    for (BarcodeParcelWrapper barcode :
        List.of(new BarcodeParcelWrapper(methods, 0), new BarcodeParcelWrapper(fields, 1))) {
      assertEquals(new Rect(1, 2, 4, 8), barcode.getBoundingBox());
      // assertSame: the wrapper hands back the parcel's own arrays, not copies.
      assertSame(points, barcode.getCornerPoints());
      assertSame(bytes, barcode.getRawBytes());
      assertEquals(List.of(256, 8, "raw", "title"), List.of(barcode.getFormat(),
          barcode.getValueType(), barcode.getRawValue(), barcode.getTitle()));
    }
    // With no corner points there is no bounding box.
    assertNull(new BarcodeParcelWrapper(new zzvj(), 0).getBoundingBox());
    assertNull(new BarcodeParcelWrapper(new zzu(), 1).getBoundingBox());
  }

  @Test
  public void readsTypedContentFromMethodsInTheirOwnOrders() {
    zzvj parcel = new zzvj();
    parcel.zzc = new zzuz(new zzuy(1, 2, 3, 4, 5, 6, "end", true),
        new zzuy(0, 0, 0, 0, 0, 0, "start", false), "c", "d", "e", "f", "g");
    // Null entries in the phone, email and address arrays are dropped, but the null url stays, as
    // contact expects.
    parcel.zzd = new zzva(new zzve("a", "b", "c", "d", "e", "f", "g"), "org", "boss",
        new zzux[] {new zzux(1, lines), null}, new zzvc[] {new zzvc(2, "to", "body", "subject"), null},
        new zzvf[] {new zzvf(3, "555"), null}, new String[] {"url", null});
    parcel.zze = new zzvb("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n");
    parcel.zzf = new zzvc(2, "to", "body", "subject");
    parcel.zzg = new zzvd(1.5, 2.5);
    parcel.zzh = new zzvf(3, "555");
    parcel.zzi = new zzvg("a", "b");
    parcel.zzj = new zzvh("title", "url");
    parcel.zzk = new zzvi("a", "b", "c");
    // In typed's order the getters return the zzd, zzc and zze contents, then zzf, zzh, zzg, zzi,
    // zzj and zzk, so getPhone reads the EmailInfo. Constructor arguments come back reordered:
    // zzvc(2, to, body, subject) reads as EmailInfo(2, to, subject, body), and zzvi(a, b, c) as
    // StringTriple(c, b, a).
    assertEquals(Arrays.asList(
        contact(new ParsedData("b", "f", "e", "a", "d", "c", "g")),
        new ParsedData("g", "c", "d", "e", "f", new PersonName("start", 0), new PersonName("end", 0)),
        new Address("f", "h", "n", "l", "i", "c", "a", "b", "d", "m", "j", "g", "e", "k"),
        email, phone, new LatLng(1.5, 2.5), new StringPair("a", "b"), new StringPair("title", "url"),
        new StringTriple("c", "b", "a")), typed(new BarcodeParcelWrapper(parcel, 0)));
  }

  @Test
  public void readsAddressFromFieldsInOrder() {
    zzu parcel = new zzu();
    parcel.zzn = new zzm();
    parcel.zzn.zza = "a";
    parcel.zzn.zzn = "n";
    // The zzm fields fill the fourteen address slots in field order, zza first and zzn last.
    assertEquals(
        new Address("a", null, null, null, null, null, null, null, null, null, null, null, null, "n"),
        new BarcodeParcelWrapper(parcel, 1).getAddress());
  }

  @Test
  public void absentContentReadsAsNullAndAbsentListsAsEmpty() {
    List<Object> none = Collections.nCopies(9, null);
    assertEquals(none, typed(new BarcodeParcelWrapper(new zzvj(), 0)));
    assertEquals(none, typed(new BarcodeParcelWrapper(new zzu(), 1)));
    // A contact with nothing set keeps name, organization and title null but reads every list as
    // empty.
    ParsedData empty = new ParsedData(null, null, null, List.of(), List.of(), List.of(), List.of());
    zzvj methods = new zzvj();
    methods.zzd = new zzva(null, null, null, null, null, null, null);
    assertEquals(empty, new BarcodeParcelWrapper(methods, 0).getParsedData());
    zzu fields = new zzu();
    fields.zzm = new zzl();
    assertEquals(empty, new BarcodeParcelWrapper(fields, 1).getParsedData());
  }

  private ParsedData contact(ParsedData name) {
    return new ParsedData(name, "org", "boss", List.of(phone), List.of(email),
        Arrays.asList("url", null), List.of(new AddressItem(1, lines)));
  }

  static List<Object> typed(BarcodeParcelWrapper barcode) {
    return Arrays.asList(barcode.getParsedData(), barcode.getDriverLicense(), barcode.getAddress(),
        barcode.getPhone(), barcode.getEmailAddress(), barcode.getLatLng(), barcode.getTimeRange(),
        barcode.getUrl(), barcode.getEmailInfo());
  }
}
