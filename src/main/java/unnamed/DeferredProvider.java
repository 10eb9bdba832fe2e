/*
 * Defers building an object until get is called, with kind choosing what to build. Kind 0 creates
 * a component through its factory inside a ScopedContainer. Kind 1 creates a PreferenceStore, and
 * any other kind works out a DataCollectionConfig. The types of payload and extra depend on kind,
 * so mismatched arguments fail with a ClassCastException only when get runs. get keeps no result
 * between calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class DeferredProvider implements Provider {
   public final int kind;
   public final Object payload;
   public final Object extra;

   public DeferredProvider(int kind, Object payload, Object extra) {
      this.kind = kind;
      this.payload = payload;
      this.extra = extra;
   }

   @Override
   public final Object get() {
      switch (kind) {
         case 0: {
            ComponentHost scope = (ComponentHost) this.payload;
            ComponentDef component = (ComponentDef) this.extra;
            return component.factory.create(new ScopedContainer(component, scope));
         }

         case 1: {
            Context context = (Context) this.payload;
            String prefix = (String) this.extra;
            return new PreferenceStore(context, prefix);
         }

         // Reads the data-collection default from the stored preference, else from the manifest meta-data.
         default: {
            AppInstance app = (AppInstance) this.payload;
            String persistenceKey = app.persistenceKey();
            EventPublisher publisher = (EventPublisher) app.components.get(EventPublisher.class);
            DataCollectionConfig config = new DataCollectionConfig();
            // Reading through device-protected storage lets the preference be found before the
            // user unlocks the device.
            Context dataStorageContext = ContextCompat.createDeviceProtectedStorageContext((Context) this.extra);
            // The preference file name includes the instance's persistence key, so each app
            // instance keeps its own setting.
            SharedPreferences prefs = dataStorageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
            boolean globalFlag = prefs.contains("firebase_data_collection_default_enabled");
            // The stored preference wins over the manifest. If neither has the key, or the package
            // lookup fails, enabled stays true; with no stored key and meta-data false, the result
            // is false.
            boolean enabled = true;
            if (globalFlag) {
               enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
            } else {
               try {
                  PackageManager pm = dataStorageContext.getPackageManager();
                  if (pm != null) {
                     // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                     // filled in.
                     ApplicationInfo ai = pm.getApplicationInfo(dataStorageContext.getPackageName(), 128);
                     if (ai != null && ai.metaData != null
                           && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
                     }
                  }
               } catch (PackageManager.NameNotFoundException ignored) {
               }
            }
            config.enabled = enabled;
            return config;
         }
      }
   }
}
