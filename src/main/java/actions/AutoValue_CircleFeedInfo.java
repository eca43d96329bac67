/*
 * Immutable value for a circle feed's header: name, official flag, description, image and seven
 * permission or state flags. circleName and image must be non-null and description may be null.
 * equals and hashCode use every field, and equals compares through CircleFeedInfo's accessors, so
 * any CircleFeedInfo with the same values is equal. toString lists every field in declaration
 * order.
 */
package actions;

public final class AutoValue_CircleFeedInfo extends CircleFeedInfo {
	public final String circleName;
	public final boolean isOfficial;
	public final String description;
	public final String image;
	public final boolean canQuit;
	public final boolean canPost;
	public final boolean isJoined;
	public final boolean notificationsEnabled;
	public final boolean showTip;
	public final boolean isModerator;

	public AutoValue_CircleFeedInfo(String circleName, boolean isOfficial, String description, String image, boolean canQuit, boolean canPost, boolean isJoined, boolean notificationsEnabled, boolean showTip, boolean isModerator) {
		// The two null checks fail fast with NullPointerException. description is never checked,
		// so every method that reads it handles null.
		if (circleName == null) {
			throw new NullPointerException("Null circleName");
		}
		this.circleName = circleName;
		this.isOfficial = isOfficial;
		this.description = description;
		if (image == null) {
			throw new NullPointerException("Null image");
		}
		this.image = image;
		this.canQuit = canQuit;
		this.canPost = canPost;
		this.isJoined = isJoined;
		this.notificationsEnabled = notificationsEnabled;
		this.showTip = showTip;
		this.isModerator = isModerator;
	}

	@Override
	public final boolean canPost() {
		return canPost;
	}

	@Override
	public final boolean canQuit() {
		return canQuit;
	}

	@Override
	public final String circleName() {
		return circleName;
	}

	@Override
	public final String description() {
		return description;
	}

	@Override
	public final String image() {
		return image;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof CircleFeedInfo) {
			CircleFeedInfo that = (CircleFeedInfo) o;
			// description is compared null-safely, and all ten values must match for equality.
			return circleName.equals(that.circleName()) && isOfficial == that.isOfficial()
					&& (description == null ? that.description() == null : description.equals(that.description()))
					&& image.equals(that.image()) && canQuit == that.canQuit() && canPost == that.canPost()
					&& isJoined == that.isJoined() && notificationsEnabled == that.notificationsEnabled()
					&& showTip == that.showTip() && isModerator == that.isModerator();
		}
		return false;
	}

	@Override
	public final boolean isJoined() {
		return isJoined;
	}

	@Override
	public final boolean isModerator() {
		return isModerator;
	}

	@Override
	public final boolean isOfficial() {
		return isOfficial;
	}

	@Override
	public final int hashCode() {
		// For each field in the order equals uses, h is multiplied by 1000003 and then XORed with
		// the field's hash. Booleans use 1231 and 1237, as Boolean.hashCode does, and a null
		// description adds 0. Overflow wraps, as Java int arithmetic does.
		int h = 1;
		h *= 1000003;
		h ^= circleName.hashCode();
		h *= 1000003;
		h ^= isOfficial ? 1231 : 1237;
		h *= 1000003;
		h ^= description == null ? 0 : description.hashCode();
		h *= 1000003;
		h ^= image.hashCode();
		h *= 1000003;
		h ^= canQuit ? 1231 : 1237;
		h *= 1000003;
		h ^= canPost ? 1231 : 1237;
		h *= 1000003;
		h ^= isJoined ? 1231 : 1237;
		h *= 1000003;
		h ^= notificationsEnabled ? 1231 : 1237;
		h *= 1000003;
		h ^= showTip ? 1231 : 1237;
		h *= 1000003;
		h ^= isModerator ? 1231 : 1237;
		return h;
	}

	@Override
	public final boolean notificationsEnabled() {
		return notificationsEnabled;
	}

	@Override
	public final boolean showTip() {
		return showTip;
	}

	@Override
	public final String toString() {
		// The builder stops after "isModerator=", and the helper gets the builder, the isModerator
		// value and the closing brace to finish the string.
		return com.applovin.exoplayer2.e.e.g_2.g(new StringBuilder("CircleFeedInfo{circleName=").append(circleName)
				.append(", isOfficial=").append(isOfficial).append(", description=").append(description)
				.append(", image=").append(image).append(", canQuit=").append(canQuit).append(", canPost=")
				.append(canPost).append(", isJoined=").append(isJoined).append(", notificationsEnabled=")
				.append(notificationsEnabled).append(", showTip=").append(showTip).append(", isModerator="),
				isModerator, "}");
	}
}
