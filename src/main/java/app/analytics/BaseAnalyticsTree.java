/*
 * Sends events and user identity to an Amplitude client that it reaches by casting itself to
 * BaseAmplitudeTracker. track drops muted events and can switch the user id or traits for a single
 * event. It tags the event with the stored RcBundleId, logs it, and then restores the earlier
 * user. identify copies the profile's user id to the client and pushes freshly collected traits
 * through setTraits. setTraits can strip personal fields and skips maps that equal the last ones
 * sent. track and identify are synchronized, so only one of them uses pendingChange at a time.
 */
package app.analytics;

import app.factories2.BaseAmplitudeTracker;

import androidx.compose.ui.platform.b2_2;

import app.holder.ValueHolder;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.PropertyMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shared tracking logic for trees that are BaseAmplitudeTracker instances; every cast of this to
 * BaseAmplitudeTracker throws ClassCastException for any other subclass.
 */
public abstract class BaseAnalyticsTree
implements AnalyticsEvent.Tracker,EventTracker{
/**
 * Holds a copy of the last traits map that was sent. Because it starts empty, an empty traits map
 * is skipped the first time it is seen.
 */
public Map<String,?>lastTraits=Collections.emptyMap();
/**
 * Holds the override for the event currently being tracked. It is EMPTY between calls to track.
 */
public PendingUserChange pendingChange=PendingUserChange.EMPTY;
public final UserTraitsBuilder analyticsData;
public final MutedEventsHolder mutedEvents;
public final ValueHolder settings;
@Override 
public final void flush(){
}
@Override 
public final boolean isSynchronous(){
return false;
}
public BaseAnalyticsTree(UserTraitsBuilder userTraitsBuilder,MutedEventsHolder mutedEventsHolder,ValueHolder valueHolder){
this.analyticsData=userTraitsBuilder;
this.mutedEvents=mutedEventsHolder;
this.settings=valueHolder;
}
/**
 * The order matters: the previous user id is read before setUserId changes it. After the event is
 * logged, the restore steps read the same pendingChange.
 */
@Override 
public final synchronized void track(String str,AnalyticsEvent.EventParams eventParams,String str2,UserTraitsBuilder.TraitsCollector traitsCollector,long j){
if(this.mutedEvents.isEventMuted(str)){
return;
}
// A user id or traits given with the event apply only to it; the previous user is restored afterwards
if(str2!=null||traitsCollector!=null){
// The client's current user id is captured here so that the restore step later in track can put it
// back.
this.pendingChange=new PendingUserChange(((BaseAmplitudeTracker)this).getAmplitude().userId,str2,traitsCollector);
if(str2!=null){
((BaseAmplitudeTracker)this).setUserId(str2);
}
if(traitsCollector!=null){
setTraits(traitsCollector);
}
}
// The bundle id is read from the default storage under the key last_bundle_id.
String bundleId=this.settings.value.getDefaultStorage().getString("last_bundle_id",null);
// Unless b2_2.v0 holds for the stored id, the params are copied before RcBundleId is added, so the
// caller's params object is not changed. putIfAbsent keeps any RcBundleId the caller already
// supplied.
if(!b2_2.v0(bundleId)){
AnalyticsEvent.EventParams params=new AnalyticsEvent.EventParams(eventParams);
params.putIfAbsent("RcBundleId",bundleId);
eventParams=params;
}
// An empty params map is logged with null instead of an empty JSONObject.
if(eventParams.isEmpty()){
((BaseAmplitudeTracker)this).getAmplitude().logEvent(str,null);
}else{
JSONObject jsonObject=new JSONObject(eventParams);
((BaseAmplitudeTracker)this).getAmplitude().logEvent(str,jsonObject);
}
// The user id is restored only when this event set its own id. EMPTY has a null newUserId, so
// nothing is restored when no override was given.
if(this.pendingChange.newUserId!=null){
((BaseAmplitudeTracker)this).setUserId(this.pendingChange.previousUserId);
}
// One-off traits are replaced by calling identify, which re-sends the profile's traits. identify
// runs under the lock that track already holds.
if(this.pendingChange.traits!=null){
identify();
}
// Resetting to EMPTY stops the next call from seeing this event's override.
this.pendingChange=PendingUserChange.EMPTY;
}
/**
 * The user id is updated only when the profile's id differs from the client's. Traits are always
 * recollected and then passed to setTraits, which decides whether to send them.
 */
@Override 
public final synchronized void identify(){
String userId=this.analyticsData.userProfile.getUserId();
if(!userId.equals(((BaseAmplitudeTracker)this).getAmplitude().userId)){
((BaseAmplitudeTracker)this).setUserId(this.analyticsData.userProfile.getUserId());
}
// This is an inner-class instance, so the collector is tied to analyticsData.
UserTraitsBuilder.TraitsCollector traitsCollector=this.analyticsData.new TraitsCollector();
traitsCollector.collectTraits();
setTraits(traitsCollector);
}
/**
 * Called from track with caller-supplied traits and from identify with collected ones.
 */
public final void setTraits(UserTraitsBuilder.TraitsCollector traitsCollector){
// The personal fields are removed from the collector's own map, so the caller's collector also
// loses them.
if(shouldRemovePii()){
PropertyMap traits=traitsCollector.traits;
traits.remove("email");
traits.remove("name");
traits.remove("displayName");
traits.remove("birthday");
}
Map<String,Object>map=traitsCollector.traits;
// When the map equals the last one sent, nothing is sent, for example when identify runs twice on
// an unchanged profile.
if(this.lastTraits.equals(map)){
return;
}
// A copy is stored, so later changes to the collector's map do not change the comparison.
this.lastTraits=new HashMap(map);
// In chunked mode, clearChunkedTraits runs first. Each entry then goes to a ConfigEntryConsumer
// that is given the new map to fill, and that map is sent in place of the raw traits.
if(shouldChunkTraits()){
Ln.v("AmplitudeTree","set chunked traits "+this);
clearChunkedTraits();
Map<String,Object>hashMap=new HashMap<>();
map.forEach(new ConfigEntryConsumer(this,hashMap,0));
((BaseAmplitudeTracker)this).setUserProperties(hashMap);
return;
}
Ln.v("AmplitudeTree","set traits as user properties "+this);
((BaseAmplitudeTracker)this).setUserProperties(map);
}
public static final class PendingUserChange{
/**
 * EMPTY has an empty previous id and null values for the new id and traits, so the restore steps
 * in track do nothing.
 */
public static final PendingUserChange EMPTY=new PendingUserChange("",null,null);
public final String newUserId;
public final String previousUserId;
public final UserTraitsBuilder.TraitsCollector traits;
/**
 * The argument order is previous id, new id, traits, which differs from the order in which the
 * fields are declared.
 */
public PendingUserChange(String str,String str2,UserTraitsBuilder.TraitsCollector traitsCollector){
this.previousUserId=str;
this.newUserId=str2;
this.traits=traitsCollector;
}
}
}
