package reminder

/**
 * Source of the dialog that reminds a user, before a purchase, when their free trial will end.
 * The purchase manager holds one; nothing reads a config from it yet.
 */
class TrialReminderDialogConfigProvider
