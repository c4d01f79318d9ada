/*
 * Lets a PaystackChargeInfo travel through an Android Parcel by wrapping it as a Parcelable for
 * the Parceler library. write puts an identity id first, then the eight fields, which it reaches
 * by reflection through InjectionUtil. read takes the id, then the fields in that same order, into
 * an object made by the no-argument constructor. An IdentityCollection, fresh for each top-level
 * write or createFromParcel, lets an instance already seen be sent as its id alone and catches
 * instance loops.
 */
package com.elrania.tig.model.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaystackChargeInfo$$Parcelable implements Parcelable, ParcelWrapper<PaystackChargeInfo> {

  private PaystackChargeInfo paystackChargeInfo;

  /**
   * Android finds this static CREATOR when it unmarshals the wrapper.
   */
  public static final Parcelable.Creator<PaystackChargeInfo$$Parcelable> CREATOR = new Parcelable.Creator<PaystackChargeInfo$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public PaystackChargeInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new PaystackChargeInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PaystackChargeInfo$$Parcelable[] newArray(int size) {
      return new PaystackChargeInfo$$Parcelable[size];
    }
  };

  public PaystackChargeInfo$$Parcelable(PaystackChargeInfo info) {
    paystackChargeInfo = info;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(paystackChargeInfo, parcel, flags, new IdentityCollection());
  }

  public static void write(PaystackChargeInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written.
    int identity = identityMap.getKey(info);
    if (identity != -1) {
      // Already written, so only its id goes out, and the reader resolves it from its own map.
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(info));
      // The boolean goes out as the int 1 or 0, and read turns it back by comparing with 1.
      parcel.writeInt(((Boolean)InjectionUtil.getField(boolean.class, PaystackChargeInfo.class, info, "isDebug")).booleanValue() ? 1 : 0);
      // Fields are looked up by name through reflection. Renaming a field in PaystackChargeInfo
      // breaks this only at runtime.
      parcel.writeString((String) InjectionUtil.getField(String.class, PaystackChargeInfo.class, info, "firstName"));
      parcel.writeString((String) InjectionUtil.getField(String.class, PaystackChargeInfo.class, info, "lastName"));
      parcel.writeInt(((Integer)InjectionUtil.getField(int.class, PaystackChargeInfo.class, info, "amount")).intValue());
      parcel.writeString((String) InjectionUtil.getField(String.class, PaystackChargeInfo.class, info, "transactionReference"));
      parcel.writeString((String) InjectionUtil.getField(String.class, PaystackChargeInfo.class, info, "narration"));
      parcel.writeString((String) InjectionUtil.getField(String.class, PaystackChargeInfo.class, info, "currency"));
      parcel.writeString((String) InjectionUtil.getField(String.class, PaystackChargeInfo.class, info, "email"));
    }
  }

  @Override
  public PaystackChargeInfo getParcel() {
    return paystackChargeInfo;
  }

  public static PaystackChargeInfo read(Parcel parcel, IdentityCollection identityMap) {
    PaystackChargeInfo info;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // An id that is reserved but still unfilled means the instance is still being built, that
      // is, a loop.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PaystackChargeInfo) identityMap.get(identity);
    }
    // The key is reserved before the fields are filled, so a nested read of the same instance is
    // caught above.
    int reservedKey = identityMap.reserve();
    // Using the no-argument constructor keeps the stored amount as it is, with no second
    // multiplication by 100.
    info = new PaystackChargeInfo();
    identityMap.put(reservedKey, info);
    // These reads must follow the write order exactly; reordering one shifts every later value.
    boolean isDebug = parcel.readInt() == 1;
    InjectionUtil.setField(PaystackChargeInfo.class, info, "isDebug", isDebug);
    InjectionUtil.setField(PaystackChargeInfo.class, info, "firstName", parcel.readString());
    InjectionUtil.setField(PaystackChargeInfo.class, info, "lastName", parcel.readString());
    InjectionUtil.setField(PaystackChargeInfo.class, info, "amount", parcel.readInt());
    InjectionUtil.setField(PaystackChargeInfo.class, info, "transactionReference", parcel.readString());
    InjectionUtil.setField(PaystackChargeInfo.class, info, "narration", parcel.readString());
    InjectionUtil.setField(PaystackChargeInfo.class, info, "currency", parcel.readString());
    InjectionUtil.setField(PaystackChargeInfo.class, info, "email", parcel.readString());
    // Registers the instance under the writer's id, so later back-references resolve to it.
    identityMap.put(identity, info);
    return info;
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
