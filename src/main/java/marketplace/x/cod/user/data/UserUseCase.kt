/*
 * Forwards a user id to UserRepository.getUser and returns its HasilData unchanged, so callers
 * keep the repository's error mapping.
 */
package marketplace.x.cod.user.data

import javax.inject.Inject
import marketplace.x.cod.user.model.UseDataResponse
import marketplace.x.cod.utils.HasilData

class UserUseCase @Inject constructor(
    private val repository: UserRepository
){
    suspend operator fun invoke(userId : String) : HasilData<UseDataResponse>{
        return repository.getUser(userId)
    }
}
