/*
 * Wraps UserRepository.getMe as an invokable use case, so callers write meUseCase() and get its
 * HasilData unchanged.
 */
package marketplace.x.cod.user.data

import javax.inject.Inject

import marketplace.x.cod.user.model.UseDataResponse
import marketplace.x.cod.utils.HasilData

class MeUseCase @Inject constructor(private val repository: UserRepository) {

    suspend operator fun invoke(): HasilData<UseDataResponse> {
        return repository.getMe()
    }
}
