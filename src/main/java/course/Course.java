package course;

/**
 * The course offered to a new user on the main screen (MainView.showCourseSelection). No line of
 * the program reads a member of it yet.
 */
public class Course {
}
