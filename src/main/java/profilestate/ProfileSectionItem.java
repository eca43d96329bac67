package profilestate;

/** One row of a profile screen section, as the profile presenter lists them. */
public interface ProfileSectionItem {
}
