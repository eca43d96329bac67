/*
 * Declares twelve extension descriptors that attach extra fields to the metadata message types,
 * and registerExtensions adds all of them to a given ExtensionRegistry. Most are repeated
 * ItemProto fields at number 150; CounterProto gets a singular int32 at 151, and ContentProto
 * carries four extensions numbered 150 to 153, one of them a singular Status message. The
 * descriptors are static and built once with the class, and a registry knows them only after
 * registerExtensions has run on it.
 */
package app.extensions;

import java.util.List;

import app.metadata.AttachmentProto;
import app.metadata.ChallengeProto;
import app.metadata.ContentProto;
import app.metadata.CounterProto;
import app.metadata.GoalProto;
import app.metadata.HabitProto;
import app.metadata.ItemProto;
import app.metadata.JourneyProto;
import app.metadata.NoteProto;
import app.metadata.TagProto;

import app.proto.ExtensionRegistry;
import com.google.protobuf.WireFormat.FieldType;
import app.proto.ProtoMessage;

/**
 * Extension fields declared on the metadata message types.
 */
public final class ProtoExtensions {
    /**
     * Singular int32 on CounterProto with 0 as its default; null fills the message-default slot
     * because the type isn't a message.
     */
    public static final ProtoMessage.Extension<CounterProto, Integer> numberExtension = ProtoMessage.newSingularExtension(
            CounterProto.DEFAULT_INSTANCE,
            0,
            null,
            151,
            FieldType.INT32,
            Integer.class);

    /**
     * Repeated fields take the element's default instance and class in place of a default value;
     * 150 can recur across types because extension numbers need only be unique within the message
     * they extend.
     */
    public static final ProtoMessage.Extension<JourneyProto, List<ItemProto>> journeyListExtension = ProtoMessage.newRepeatedExtension(
            JourneyProto.DEFAULT_INSTANCE,
            ItemProto.DEFAULT_INSTANCE,
            150,
            FieldType.MESSAGE,
            ItemProto.class);

    public static final ProtoMessage.Extension<ChallengeProto, List<ItemProto>> challengeListExtension = ProtoMessage.newRepeatedExtension(
            ChallengeProto.DEFAULT_INSTANCE,
            ItemProto.DEFAULT_INSTANCE,
            150,
            FieldType.MESSAGE,
            ItemProto.class);

    public static final ProtoMessage.Extension<HabitProto, List<ItemProto>> habitListExtension = ProtoMessage.newRepeatedExtension(
            HabitProto.DEFAULT_INSTANCE,
            ItemProto.DEFAULT_INSTANCE,
            150,
            FieldType.MESSAGE,
            ItemProto.class);

    /**
     * ContentProto already uses 150, 151, 152 and 153 across its four extensions, so a new
     * ContentProto extension needs a different number.
     */
    public static final ProtoMessage.Extension<ContentProto, List<ItemProto>> contentListExtension = ProtoMessage.newRepeatedExtension(
            ContentProto.DEFAULT_INSTANCE,
            ItemProto.DEFAULT_INSTANCE,
            150,
            FieldType.MESSAGE,
            ItemProto.class);

    public static final ProtoMessage.Extension<ContentProto, List<ItemProto>> reminderListExtension = ProtoMessage.newRepeatedExtension(
            ContentProto.DEFAULT_INSTANCE,
            ItemProto.DEFAULT_INSTANCE,
            152,
            FieldType.MESSAGE,
            ItemProto.class);

    public static final ProtoMessage.Extension<ContentProto, List<ItemProto>> scheduleListExtension = ProtoMessage.newRepeatedExtension(
            ContentProto.DEFAULT_INSTANCE,
            ItemProto.DEFAULT_INSTANCE,
            153,
            FieldType.MESSAGE,
            ItemProto.class);

    /**
     * Singular message extension whose default value and message default are both the Status
     * default instance.
     */
    public static final ProtoMessage.Extension<ContentProto, ItemProto.Value.Status> statusExtension = ProtoMessage.newSingularExtension(
            ContentProto.DEFAULT_INSTANCE,
            ItemProto.Value.Status.DEFAULT_INSTANCE,
            ItemProto.Value.Status.DEFAULT_INSTANCE,
            151,
            FieldType.MESSAGE,
            ItemProto.Value.Status.class);

    public static final ProtoMessage.Extension<GoalProto, List<ItemProto>> goalListExtension = ProtoMessage.newRepeatedExtension(
            GoalProto.DEFAULT_INSTANCE,
            ItemProto.DEFAULT_INSTANCE,
            150,
            FieldType.MESSAGE,
            ItemProto.class);

    public static final ProtoMessage.Extension<TagProto, List<ItemProto>> tagListExtension = ProtoMessage.newRepeatedExtension(
            TagProto.DEFAULT_INSTANCE,
            ItemProto.DEFAULT_INSTANCE,
            150,
            FieldType.MESSAGE,
            ItemProto.class);

    public static final ProtoMessage.Extension<NoteProto, List<ItemProto>> noteListExtension = ProtoMessage.newRepeatedExtension(
            NoteProto.DEFAULT_INSTANCE,
            ItemProto.DEFAULT_INSTANCE,
            150,
            FieldType.MESSAGE,
            ItemProto.class);

    public static final ProtoMessage.Extension<AttachmentProto, List<ItemProto>> attachmentListExtension = ProtoMessage.newRepeatedExtension(
            AttachmentProto.DEFAULT_INSTANCE,
            ItemProto.DEFAULT_INSTANCE,
            150,
            FieldType.MESSAGE,
            ItemProto.class);

    /**
     * Adds each of the twelve descriptors once; a descriptor left out here stays unknown to the
     * registry, so keep this list in step with the fields above.
     */
    public static void registerExtensions(ExtensionRegistry registry) {
        registry.add(ProtoExtensions.numberExtension);
        registry.add(ProtoExtensions.journeyListExtension);
        registry.add(ProtoExtensions.challengeListExtension);
        registry.add(ProtoExtensions.habitListExtension);
        registry.add(ProtoExtensions.contentListExtension);
        registry.add(ProtoExtensions.reminderListExtension);
        registry.add(ProtoExtensions.scheduleListExtension);
        registry.add(ProtoExtensions.statusExtension);
        registry.add(ProtoExtensions.goalListExtension);
        registry.add(ProtoExtensions.tagListExtension);
        registry.add(ProtoExtensions.noteListExtension);
        registry.add(ProtoExtensions.attachmentListExtension);
    }
}
