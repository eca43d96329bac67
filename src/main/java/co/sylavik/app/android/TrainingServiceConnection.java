/*
 * Hands the bound TrainingService to each registered host once binding completes, in list order;
 * disconnection changes nothing.
 */
package co.sylavik.app.android;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;

public final class TrainingServiceConnection implements ServiceConnection {

    public interface TrainingServiceHost {

        void onServiceConnected(TrainingService service);
    }

    public ArrayList<TrainingServiceHost> hosts;
    public TrainingService service = null;

    @Override
    public final void onServiceConnected(ComponentName className, IBinder binder) {
        // The cast works only for a binder from the same process.
        this.service = ((TrainingService.LocalBinder) binder).getService();
        if (hosts != null) {
            // The loop runs over a copy so a host may add or remove hosts during its callback
            // without disturbing the iteration.
            ArrayList cloneList = (ArrayList) hosts.clone();
            int i = 0;
            int size = cloneList.size();
            while (i < size) {
                ((TrainingServiceHost) cloneList.get(i)).onServiceConnected(this.service);
                i++;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
    }
}
