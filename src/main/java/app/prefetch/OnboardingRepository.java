package app.prefetch;

/**
 * The onboarding steps' repository as ObjectSupplier makes it and the onboarding prefetcher and
 * presenter factory receive it. None of them calls a member of it.
 */
public final class OnboardingRepository {
}
