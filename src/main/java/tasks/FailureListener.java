package tasks;

/** Told a task's failure; a task's whenComplete hands it the error. */
@SuppressWarnings("rawtypes")
public interface FailureListener extends ResultListener {
}
