/*
 * Builds one of two objects from seven providers, chosen by an int fixed at construction. Id 0
 * makes a SharedPrefsMigrator from a Context and six Storage values; any other id makes a
 * UserTraitsUploader from seven values of different types. Both branches use the same seven
 * provider slots, so what each slot must supply depends on the id, and a mismatch shows up as a
 * ClassCastException inside get(). Each get() call reads all seven providers again, in order one
 * to seven, and returns a new object.
 */
package app.factories;

import android.content.Context;

import app.analytics.UserTraitsBuilder;
import app.counters.EventCounterStorage;
import dagger.internal.Factory;
import app.language.DaysSinceOnboarding;
import app.language.LanguageSelector;
import app.language.OnboardingState;
import app.migration.SharedPrefsMigrator;
import javax.inject.Provider;
import app.storage.Storage;
import app.storage.UserStorage;
import app.calendar.UserSessionSource;
import usertraits.UserTraitsUploader;

/** Provides one of two bindings built from seven providers, selected by the case id. */
public final class PreferenceSetFactory implements Factory {
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    /**
     * 0 selects the migrator; every other value, negatives included, selects the uploader.
     */
    public final int caseId;

    /**
     * The providers are positional: provider N must produce the Nth constructor argument of
     * whichever class the id selects.
     */
    public PreferenceSetFactory(Provider provider1param, Provider provider2param, Provider provider3param, Provider provider4param, Provider provider5param, Provider provider6param, Provider provider7param, int caseIdparam) {
        this.caseId = caseIdparam;
        this.provider1 = provider1param;
        this.provider2 = provider2param;
        this.provider3 = provider3param;
        this.provider4 = provider4param;
        this.provider5 = provider5param;
        this.provider6 = provider6param;
        this.provider7 = provider7param;
    }

    @Override
    public final Object get() {
        int caseId = this.caseId;
        Provider provider1 = this.provider1;
        Provider provider2 = this.provider2;
        Provider provider3 = this.provider3;
        Provider provider4 = this.provider4;
        Provider provider5 = this.provider5;
        Provider provider6 = this.provider6;
        Provider provider7 = this.provider7;

        switch (caseId) {
            case 0: {
                // Provider 1 gives the Context, and providers 2–7 give the six storages in the
                // order the migrator's constructor takes them.
                Context context = (Context) provider1.get();
                Storage storage2 = (Storage) provider2.get();
                Storage storage3 = (Storage) provider3.get();
                Storage storage4 = (Storage) provider4.get();
                Storage storage5 = (Storage) provider5.get();
                Storage storage6 = (Storage) provider6.get();
                Storage storage7 = (Storage) provider7.get();
                return new SharedPrefsMigrator(context, storage2, storage3, storage4 ,storage5, storage6, storage7);
            }
            default: {
                // Here provider 1 must supply a UserSessionSource rather than a Context, so a
                // factory built with id 0's providers cannot simply be given another id.
                UserSessionSource arg2 = (UserSessionSource)provider1.get();
                UserTraitsBuilder arg3 = (UserTraitsBuilder)provider2.get();
                UserStorage arg4 = (UserStorage)provider3.get();
                DaysSinceOnboarding arg5 = (DaysSinceOnboarding)provider4.get();
                OnboardingState arg6 = (OnboardingState)provider5.get();
                EventCounterStorage arg7 = (EventCounterStorage)provider6.get();
                LanguageSelector arg8 = (LanguageSelector)provider7.get();
                return new UserTraitsUploader(arg2, arg3, arg4, arg5, arg6, arg7, arg8);
            }
        }
        
    }
}
