/*
 * Adapts a zzef instance to the zzhy interface by forwarding each override directly to the wrapped
 * delegate. The interface and delegate method names do not line up, so every override maps to one
 * specific delegate method. Arguments and results pass through unchanged, and the delegate is the
 * only state.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzhy
{
    public final zzef delegate;

    public MeasurementDelegate(zzef zzefVar) {
        this.delegate = zzefVar;
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    /**
     * zzg is served by the delegate's zzi, not a method of the same name, so check each mapping
     * here when adding or changing a method.
     */
    @Override
    public final Object zzg(int i) {
        return this.delegate.zzi(i);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzp();
    }

    /**
     * The delegate's List is returned as it is, and no copy is made here.
     */
    @Override
    public final List zzm(String str, String str2) {
        return this.delegate.zzq(str, str2);
    }

    @Override
    public final Map zzo(String str, String str2, boolean z) {
        return this.delegate.zzr(str, str2, z);
    }

    @Override
    public final void zzp(String str) {
        this.delegate.zzv(str);
    }

    @Override
    public final void zzq(String str, String str2, Bundle bundle) {
        this.delegate.zzw(str, str2, bundle);
    }

    @Override
    public final void zzr(String str) {
        this.delegate.zzx(str);
    }

    @Override
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzz(str, str2, bundle);
    }

    /**
     * The four-argument form adds a long and goes to zzA, while the three-argument zzs goes to
     * zzz.
     */
    @Override
    public final void zzt(String str, String str2, Bundle bundle, long j) {
        this.delegate.zzA(str, str2, bundle, j);
    }

    /**
     * zzu and zzx both take a zzgs but reach different delegate methods, zzC and zzP.
     */
    @Override
    public final void zzu(zzgs zzgsVar) {
        this.delegate.zzC(zzgsVar);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    /**
     * zzw, which takes a zzgr, maps to zzK.
     */
    @Override
    public final void zzw(zzgr zzgrVar) {
        this.delegate.zzK(zzgrVar);
    }

    @Override
    public final void zzx(zzgs zzgsVar) {
        this.delegate.zzP(zzgsVar);
    }
}
