package com.renlenia.najd.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.renlenia.najd.data.model.CriticalPeriod
import com.renlenia.najd.data.model.Crop
import com.renlenia.najd.data.model.GlossaryTerm
import com.renlenia.najd.data.model.Manzila
import com.renlenia.najd.data.model.ManzilaStatus
import com.renlenia.najd.data.repository.RenleniaRepository
import com.renlenia.najd.util.ManzilaCalendar
import com.renlenia.najd.worker.ManzilaNotificationWorker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AppViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = RenleniaRepository(application)

    // ── State flows ──────────────────────────────────────────────────────────

    private val _allManazil = MutableStateFlow<List<Manzila>>(emptyList())
    val allManazil: StateFlow<List<Manzila>> = _allManazil.asStateFlow()

    private val _winterCrops = MutableStateFlow<List<Crop>>(emptyList())
    val winterCrops: StateFlow<List<Crop>> = _winterCrops.asStateFlow()

    private val _summerCrops = MutableStateFlow<List<Crop>>(emptyList())
    val summerCrops: StateFlow<List<Crop>> = _summerCrops.asStateFlow()

    private val _criticalPeriods = MutableStateFlow<List<CriticalPeriod>>(emptyList())
    val criticalPeriods: StateFlow<List<CriticalPeriod>> = _criticalPeriods.asStateFlow()

    private val _glossaryTerms = MutableStateFlow<List<GlossaryTerm>>(emptyList())
    val glossaryTerms: StateFlow<List<GlossaryTerm>> = _glossaryTerms.asStateFlow()

    private val _sources = MutableStateFlow<List<String>>(emptyList())
    val sources: StateFlow<List<String>> = _sources.asStateFlow()

    private val _currentManzilaStatus = MutableStateFlow(
        ManzilaStatus(null, null, 0, 0, 0)
    )
    val currentManzilaStatus: StateFlow<ManzilaStatus> = _currentManzilaStatus.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _notificationsEnabled = MutableStateFlow(true)
    val notificationsEnabled: StateFlow<Boolean> = _notificationsEnabled.asStateFlow()

    // ── Init ─────────────────────────────────────────────────────────────────

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            _isLoading.value = true
            _error.value = null
            try {
                repository.initialize()
                _allManazil.value = repository.getAllManazil()
                _winterCrops.value = repository.getWinterCrops()
                _summerCrops.value = repository.getSummerCrops()
                _criticalPeriods.value = repository.getCriticalPeriods()
                _glossaryTerms.value = repository.getGlossaryTerms()
                _sources.value = repository.getSources()
                refreshCurrentManzila()
            } catch (e: Exception) {
                _error.value = e.message ?: "خطأ غير معروف"
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun refreshCurrentManzila() {
        val manazil = _allManazil.value
        if (manazil.isNotEmpty()) {
            try {
                _currentManzilaStatus.value = ManzilaCalendar.calculateCurrentManzila(manazil)
            } catch (e: Exception) {
                _currentManzilaStatus.value = ManzilaStatus(null, null, 0, 0, 0)
            }
        }
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        _notificationsEnabled.value = enabled
        // Switching off cancels the daily work; switching on schedules it again.
        if (enabled) ManzilaNotificationWorker.schedule(getApplication())
        else ManzilaNotificationWorker.cancel(getApplication())
    }

    fun getManzilaById(id: Int): Manzila? {
        return _allManazil.value.find { it.id == id }
    }
}
