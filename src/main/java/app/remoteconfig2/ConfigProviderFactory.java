/*
 * Implements v_2 by resolving seven stored providers and passing the results to the r1_2
 * constructor. The providers are kept as Object and cast only when zza runs, so a wrong type fails
 * there with a ClassCastException. RemoteConfigManager2 and FetchCallback read these same fields
 * directly as Storage, FileStorage, JsonMapper and String.
 */
package app.remoteconfig2;

import g80.d1_2;
import g80.r1_2;
import g80.s1_2;
import g80.v0_2;
import g80.w_2;

import j80.s_2;
import j80.u_2;
import j80.v_2;

public final class ConfigProviderFactory implements v_2 {
    public final Object firstProvider;
    public final Object secondProvider;
    public final Object thirdProvider;
    public final Object fourthProvider;
    public final Object fifthProvider;
    public final Object sixthProvider;
    public final Object seventhProvider;

    public ConfigProviderFactory(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
        this.seventhProvider = seventh;
    }

    @Override
    public final Object zza() {
        Object first = ((v_2)this.firstProvider).zza();
        // The second and fourth providers are not resolved here; they go through u_2.a and reach
        // r1_2 as s_2 values, while the other five are resolved at once, in order.
        s_2 secondLazy = u_2.a((v_2)this.secondProvider);
        Object third = ((v_2)this.thirdProvider).zza();
        s_2 fourthLazy = u_2.a((v_2)this.fourthProvider);
        Object fifth = ((v_2)this.fifthProvider).zza();
        i80.b_2 sixth = (i80.b_2)((v_2)this.sixthProvider).zza();
        Object seventh = ((v_2)this.seventhProvider).zza();
        return new r1_2((w_2)first, secondLazy, (d1_2)third, fourthLazy, (v0_2)fifth, sixth, (s1_2)seventh);
    }
}
