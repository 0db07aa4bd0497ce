/*
 * Wraps one barcode result parcel and converts its parts into the program's model objects. Two
 * payload layouts are handled. A formatType of 0 means the payload is a zzvj, read through
 * accessor methods. Any other value means it is a zzu, read through public fields. Every instance
 * getter switches on formatType, casts payload, and either returns a value directly or builds a
 * model object from a nested part, giving null when that part is absent. The wrapper keeps no
 * other state, so getters may be called in any order and repeatedly; those that build model
 * objects create new ones on each call.
 */
package vision.barcode.impl;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzt;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzux;
import com.google.android.gms.internal.mlkit_vision_barcode.zzuy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzuz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzva;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzve;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvf;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvg;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.AddressItem;
import model.Address;
import model.EmailInfo;
import model.LatLng;
import model.PersonName;
import model.Phone;
import model.StringPair;
import model.StringTriple;
import parsed.ParsedData;

public final class BarcodeParcelWrapper{

  /**
   * Holds either a zzvj or a zzu, as selected by formatType. Each getter casts it accordingly, so
   * a payload whose runtime type disagrees with formatType raises ClassCastException on the first
   * getter call.
   */
  public final AbstractSafeParcelable payload;
  /**
   * 0 selects the zzvj accessor-method path; every other value, including negatives, selects the
   * zzu field path. This is not the barcode format number, which getFormat reads from the payload
   * itself.
   */
  public final int formatType;

  /** Converts {@link zzuy} as a {@link PersonName} object. */
  public static PersonName toPersonName(
      zzuy parsedItem) {
    // A null nested parcel yields a null PersonName, which lets getDriverLicense pass optional
    // name parts straight in without its own check.
    if (parsedItem == null) {
      return null;
    }

    // All getters are read, but only the raw value is kept.
    parsedItem.zzf();
    parsedItem.zzd();
    parsedItem.zza();
    parsedItem.zzb();
    parsedItem.zzc();
    parsedItem.zze();
    parsedItem.zzh();
    // The second PersonName argument is fixed at 0, the same constant the zzu branch of
    // getDriverLicense uses when it builds names from the zzh field.
    return new PersonName(parsedItem.zzg(), 0);
  }

  /**
   * No type check happens here; payload is first cast when a getter runs.
   */
  public BarcodeParcelWrapper(AbstractSafeParcelable payload, int formatType) {
    this.formatType = formatType;
    this.payload = payload;

  }


  /**
   * Builds the smallest axis-aligned rectangle containing all corner points by tracking the
   * minimum and maximum x and y. Example: points (10,20), (50,5) and (40,60) give left 10, top 5,
   * right 50, bottom 60.
   */
  public  Rect getBoundingBox() {
    switch (this.formatType) {
      case 0: {
        zzvj parcel = (zzvj)this.payload;
        Point[] points = parcel.zzo();
        // With no corner points there is no box, so null is returned rather than an empty Rect.
        if (points == null) {
          return null;
        }
        // Bounds start at the opposite extremes so that the first point processed replaces all
        // four of them.
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int i = 0; i < points.length; i++) {
          Point p = points[i];
          left = Math.min(left, p.x);
          right = Math.max(right, p.x);
          top = Math.min(top, p.y);
          bottom = Math.max(bottom, p.y);
        }
        return new Rect(left, top, right, bottom);
      }
      default: {
        // Same min/max scan as above, but the points come from the zzu array field instead of the
        // zzo() call.
        zzu parcel = (zzu)this.payload;
        Point[] cornerPoints = parcel.zze;
        if (cornerPoints == null) {
          return null;
        }
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int i = 0; i < cornerPoints.length; i++) {
          Point p = cornerPoints[i];
          left = Math.min(left, p.x);
          right = Math.max(right, p.x);
          top = Math.min(top, p.y);
          bottom = Math.max(bottom, p.y);
        }
        return new Rect(left, top, right, bottom);
      }
    }
  }

  /**
   * Returns a ParsedData of five values plus two PersonName entries, or null when the nested
   * licence part is absent. In the zzvj branch the five values are taken in getter order zzg, zzc,
   * zzd, zze, zzf, while the zzu branch uses fields zza to zze. Keep the two orders aligned
   * position by position when editing either one.
   */
  public ParsedData getDriverLicense() {
    switch (this.formatType) {
      case 0 -> {
        zzvj parcel = (zzvj)this.payload;
        zzuz data = parcel.zzc();
        return data != null
                ? new ParsedData(
                data.zzg(),
                data.zzc(),
                data.zzd(),
                data.zze(),
                data.zzf(),
                toPersonName(data.zzb()),
                toPersonName(data.zza()))
                : null;
      }
      default -> {
        zzu parcel = (zzu)this.payload;
        zzk driverLicense = parcel.zzl;
        // Names here come from the zzh field of each nested parcel, so this branch does not run
        // through toPersonName.
        return driverLicense != null
                ? new ParsedData(
                driverLicense.zza,
                driverLicense.zzb,
                driverLicense.zzc,
                driverLicense.zzd,
                driverLicense.zze,
                driverLicense.zzf == null
                        ? null
                        : new PersonName(driverLicense.zzf.zzh, 0),
                driverLicense.zzg == null
                        ? null
                        : new PersonName(driverLicense.zzg.zzh, 0))
                : null;
      }
    }
  }

  /**
   * Assembles contact details into a ParsedData: a nested name ParsedData, organization, title,
   * and lists of phones, emails, URLs and addresses. Null is returned only when the contact part
   * itself is missing. A missing name gives a null name entry, missing arrays give empty lists,
   * and null entries inside arrays are skipped, so the lists never contain null items.
   */
  public ParsedData getParsedData() {
    ParsedData contactInfo;
    switch (this.formatType) {
      case 0 -> {
        zzvj parcel = (zzvj)this.payload;
        zzva contact = parcel.zzd();
        if (contact == null) {
          return null;
        }
        zzve nameItem = contact.zza();
        // The seven name values are passed in getter order zzb, zzf, zze, zza, zzd, zzc, zzg,
        // which lines up position by position with the zzu fields zza to zzg below.
        ParsedData name =
                nameItem == null
                        ? null
                        : new ParsedData(
                        nameItem.zzb(),
                        nameItem.zzf(),
                        nameItem.zze(),
                        nameItem.zza(),
                        nameItem.zzd(),
                        nameItem.zzc(),
                        nameItem.zzg());
        String organization = contact.zzb();
        String title = contact.zzc();
        zzvf[] phoneArray = contact.zzf();
        List phones = new ArrayList();
        if (phoneArray != null) {
          for (int i = 0; i < phoneArray.length; i++) {
            zzvf phoneNumber = phoneArray[i];
            if (phoneNumber != null) {
              // Phone takes the second accessor first (zzb, then zza); the zzu branch and
              // getEmailAddress use the same order.
              phones.add(new Phone(phoneNumber.zzb(), phoneNumber.zza()));
            }
          }
        }
        zzvc[] emailArray = contact.zze();
        List emails = new ArrayList();
        if (emailArray != null) {
          for (int i2 = 0; i2 < emailArray.length; i2++) {
            zzvc emailItem = emailArray[i2];
            if (emailItem != null) {
              // The third and fourth getters go in as zzd, zzc here, whereas the zzu branch passes
              // fields zzc, zzd. Change both together if EmailInfo's parameters change.
              emails.add(new EmailInfo(emailItem.zza(), emailItem.zzb(), emailItem.zzd(), emailItem.zzc()));
            }
          }
        }
        // Arrays.asList returns a fixed-size list view of the array returned by zzg(), so adding
        // to urls throws UnsupportedOperationException. The other lists, and the empty fallback,
        // are ordinary ArrayLists.
        List urls =
                contact.zzg() != null
                        ? Arrays.asList(Preconditions.checkNotNull(contact.zzg()))
                        : new ArrayList();
        zzux[] addressArray = contact.zzd();
        List addresses = new ArrayList();
        if (addressArray != null) {
          for (int i3 = 0; i3 < addressArray.length; i3++) {
            zzux addr = addressArray[i3];
            if (addr != null) {
              addresses.add(new AddressItem(addr.zza(), addr.zzb()));
            }
          }
        }
        contactInfo =
                new ParsedData(
                        name, organization, title, phones, emails, urls, addresses);
      }
      default -> {
        zzu parcel = (zzu)this.payload;
        zzl contactInfo1 = parcel.zzm;
        if (contactInfo1 == null) {
          return null;
        }
        zzp nameInfo = contactInfo1.zza;
        // Same seven-value name conversion as the zzvj branch, reading fields zza to zzg in order.
        ParsedData name2 =
                nameInfo == null
                        ? null
                        : new ParsedData(
                        nameInfo.zza,
                        nameInfo.zzb,
                        nameInfo.zzc,
                        nameInfo.zzd,
                        nameInfo.zze,
                        nameInfo.zzf,
                        nameInfo.zzg);
        String organization2 = contactInfo1.zzb;
        String title2 = contactInfo1.zzc;
        zzq[] phoneArray2 = contactInfo1.zzd;
        List phones2 = new ArrayList();
        if (phoneArray2 != null) {
          for (int i4 = 0; i4 < phoneArray2.length; i4++) {
            zzq phone = phoneArray2[i4];
            if (phone != null) {
              phones2.add(new Phone(phone.zzb, phone.zza));
            }
          }
        }
        zzn[] emailArray2 = contactInfo1.zze;
        List emails2 = new ArrayList();
        if (emailArray2 != null) {
          for (int i5 = 0; i5 < emailArray2.length; i5++) {
            zzn email = emailArray2[i5];
            if (email != null) {
              emails2.add(new EmailInfo(email.zza, email.zzb, email.zzc, email.zzd));
            }
          }
        }
        // The list is a fixed-size view over the zzf field's own array, so setting an element
        // through it also changes the parcel's array.
        List<String> urls2 =
                contactInfo1.zzf != null
                        ? Arrays.asList(contactInfo1.zzf)
                        : new ArrayList();
        zzi[] addressArray2 = contactInfo1.zzg;
        List addresses2 = new ArrayList();
        if (addressArray2 != null) {
          for (int i6 = 0; i6 < addressArray2.length; i6++) {
            zzi addr2 = addressArray2[i6];
            if (addr2 != null) {
              addresses2.add(new AddressItem(addr2.zza, addr2.zzb));
            }
          }
        }
        contactInfo =
                new ParsedData(
                        name2, organization2, title2, phones2, emails2, urls2, addresses2);
      }
    }
    // Both branches assign contactInfo before reaching here; a missing contact part has already
    // returned null.
    return contactInfo;
  }

  /**
   * The zzu branch returns the field's own array, so changing it alters what later getBoundingBox
   * calls compute.
   */
  public Point[] getCornerPoints() {
    return switch (this.formatType) {
      case 0 -> ((zzvj)this.payload).zzo();
      default -> ((zzu)this.payload).zze;
    };
  }


  /**
   * No conversion or null handling; whatever the payload holds is returned as is.
   */
  public String getTitle() {
    return switch (this.formatType) {
      case 0 -> ((zzvj)this.payload).zzl();
      default -> ((zzu)this.payload).zzc;
    };
  }

  /**
   * Copies fourteen values into an Address. The zzvj getter order (zzf, zzh, zzn, zzl, …) differs
   * from the zzu field order zza to zzn, so the same Address position maps to a different accessor
   * letter in each branch.
   */
  public Address getAddress() {
    return switch (this.formatType) {
      case 0 -> {
        zzvb address = ((zzvj)this.payload).zze();
        yield address != null
                ? new Address(address.zzf(), address.zzh(), address.zzn(), address.zzl(), address.zzi(), address.zzc(), address.zza(), address.zzb(), address.zzd(), address.zzm(), address.zzj(), address.zzg(), address.zze(), address.zzk())
                : null;
      }
      default -> {
        zzm addressInfo = ((zzu)this.payload).zzn;
        yield addressInfo == null
                ? null
                : new Address(addressInfo.zza, addressInfo.zzb, addressInfo.zzc, addressInfo.zzd, addressInfo.zze, addressInfo.zzf, addressInfo.zzg, addressInfo.zzh, addressInfo.zzi, addressInfo.zzj, addressInfo.zzk, addressInfo.zzl, addressInfo.zzm, addressInfo.zzn);
      }
    };
  }

  /**
   * Builds an EmailInfo, not a Phone, from the payload's single email part, using the same
   * argument orders as the contact emails in getParsedData.
   */
  public EmailInfo getPhone() {
    return switch (this.formatType) {
      case 0 -> {
        zzvc email = ((zzvj)this.payload).zzf();
        yield email == null
                ? null
                : new EmailInfo(email.zza(), email.zzb(), email.zzd(), email.zzc());
      }
      default -> {
        zzn email = ((zzu)this.payload).zzf;
        yield email != null
                ? new EmailInfo(email.zza, email.zzb, email.zzc, email.zzd)
                : null;
      }
    };
  }

  /**
   * BarcodeScannerImpl.logResult looks this number up in BarcodeMappings.formats after turning 0
   * and values above 4096 into -1.
   */
  public int getFormat() {
    return switch (this.formatType) {
      case 0 -> ((zzvj)this.payload).zza();
      default -> ((zzu)this.payload).zza;
    };
  }

  /**
   * Both branches pass the two coordinates in accessor order zza, zzb.
   */
  public LatLng getLatLng() {
    return switch (this.formatType) {
      case 0 -> {
        zzvd geo = ((zzvj)this.payload).zzg();
        yield geo != null ? new LatLng(geo.zza(), geo.zzb()) : null;
      }
      default -> {
        zzo geo = ((zzu)this.payload).zzk;
        yield geo != null ? new LatLng(geo.zza, geo.zzb) : null;
      }
    };
  }

  /**
   * Returns a Phone, built as (zzb, zza) like the contact phones, from the payload's single phone
   * part.
   */
  public  Phone getEmailAddress() {
    return switch (this.formatType) {
      case 0 -> {
        zzvf phone = ((zzvj)this.payload).zzh();
        yield phone != null ? new Phone(phone.zzb(), phone.zza()) : null;
      }
      default -> {
        zzq phone = ((zzu)this.payload).zzg;
        yield phone != null ? new Phone(phone.zzb, phone.zza) : null;
      }
    };
  }

  /**
   * The zzu branch returns the field's own array, so writing to it changes the stored bytes.
   */
  public byte[] getRawBytes() {
    return switch (this.formatType) {
      case 0 -> ((zzvj)this.payload).zzn();
      default -> ((zzu)this.payload).zzo;
    };
  }

  public String getRawValue() {
    return switch (this.formatType) {
      case 0 -> ((zzvj)this.payload).zzm();
      default -> ((zzu)this.payload).zzb;
    };
  }

  /**
   * Both branches build the pair from zza then zzb; null when the nested part is absent.
   */
  public StringPair  getTimeRange() {
    return switch (this.formatType) {
      case 0 -> {
        zzvg pair = ((zzvj)this.payload).zzi();
        yield pair != null ? new StringPair(pair.zza(), pair.zzb()) : null;
      }
      default -> {
        zzr pair = ((zzu)this.payload).zzh;
        yield pair != null ? new StringPair(pair.zza, pair.zzb) : null;
      }
    };
  }

  /**
   * Same (zza, zzb) pairing and null handling as getTimeRange, read from a different nested part.
   */
  public StringPair  getUrl() {
    return switch (this.formatType) {
      case 0 -> {
        zzvh pair = ((zzvj)this.payload).zzj();
        yield pair != null ? new StringPair(pair.zza(), pair.zzb()) : null;
      }
      default -> {
        zzs pair = ((zzu)this.payload).zzj;
        yield pair != null ? new StringPair(pair.zza, pair.zzb) : null;
      }
    };
  }

  /**
   * logResult looks this value up in BarcodeMappings.types and logs TYPE_UNKNOWN when there is no
   * entry.
   */
  public int getValueType() {
    return switch (this.formatType) {
      case 0 -> ((zzvj)this.payload).zzb();
      default -> ((zzu)this.payload).zzd;
    };
  }

  /**
   * The zzvj branch fills the triple in reverse accessor order (zzc, zzb, zza), while the zzu
   * branch uses field order (zza, zzb, zzc).
   */
  public StringTriple getEmailInfo() {
    return switch (this.formatType) {
      case 0 -> {
        zzvi triple = ((zzvj)this.payload).zzk();
        yield triple != null ? new StringTriple(triple.zzc(), triple.zzb(), triple.zza()) : null;
      }
      default -> {
        zzt triple = ((zzu)this.payload).zzi;
        yield triple == null ? null : new StringTriple(triple.zza, triple.zzb, triple.zzc);
      }
    };
  }
}
