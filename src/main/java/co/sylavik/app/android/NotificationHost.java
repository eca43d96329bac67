/*
 * Empty marker type; TrainingNotification casts its host to TrainingService before use.
 */
package co.sylavik.app.android;

public interface NotificationHost {

}
