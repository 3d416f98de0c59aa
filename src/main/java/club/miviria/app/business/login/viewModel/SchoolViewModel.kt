package club.miviria.app.business.login.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import club.miviria.app.net.await
import club.miviria.app.net.entity.SchoolEntity
import club.miviria.app.net.repo.HttpRepo
import kotlinx.coroutines.launch

class SchoolViewModel  : ViewModel() {


    val  schools = MutableLiveData<List<SchoolEntity>>()

    fun searchSchools(keyword :String){

        // The request runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch {
            val response = HttpRepo.mainService().searchSchoolList().await()
            // Only a successful response updates schools; on failure the list keeps its previous
            // value. The server lists every school, so the keyword picks them by name here.
            if (response.isSucc()){
                schools.value = response.data?.filter { it.name.name.contains(keyword, ignoreCase = true) }
            }
        }

    }
}
