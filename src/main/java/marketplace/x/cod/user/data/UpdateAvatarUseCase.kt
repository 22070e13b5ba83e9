/*
 * Passes an avatar change for the given user straight to the user repository and returns its
 * Result unchanged.
 */
package marketplace.x.cod.user.data

import javax.inject.Inject
import marketplace.x.cod.user.model.UserModel

class UpdateAvatarUseCase @Inject constructor(
    private val repository: UserRepository
) {
    suspend operator fun invoke(userId: String, avatarUrl: String): Result<UserModel> {
        return repository.updateAvatar(userId, avatarUrl)
    }
}
