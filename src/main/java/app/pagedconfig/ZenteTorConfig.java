package app.pagedconfig;

/**
 * The paged-content settings that app.navigation.ExperienceNavigator keeps beside its feature
 * flags and strings (its stateStore). No line of the program reads a member of it yet.
 */
public interface ZenteTorConfig {
}
