/*
 * Turns three optional lists of shop entries into list cells, asks the use case to build the rows,
 * and publishes them through the cells LiveData. setCells keeps each converted list in a field, so
 * a later filter call rebuilds rows from the same data with a search string. A null argument
 * leaves that section's earlier cells in place. Clicks on cells and the cancel action go to the
 * CallBack if one is set. setDesignConfig copies colors into LiveData for the screen and into the
 * section config passed to the use case.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopData
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.domain.entity.YLShopSectionCell
import li.yapp.sdk.features.shop.domain.usecase.YLShopListUseCase

class YLShopListViewModel(val useCase: YLShopListUseCase) : ViewModel(), YLShopListCell.Callback {

    /**
     * These lists persist between calls so filter can work without new input. Each stays empty
     * until setCells gets a non-null list for it.
     */
    private var favoriteCells: List<YLShopListCell> = listOf()
    private var nearestCells: List<YLShopListCell> = listOf()
    private var prefectureCells: List<YLShopListCell> = listOf()
    val designConfig = DesignConfig()
    val cells = MutableLiveData<List<Any>>()
    val sectionDesignConfig = YLShopSectionCell.DesignConfig()

    /**
     * While this is null, shop clicks and cancel clicks are dropped.
     */
    var callback: CallBack? = null

    fun setCells(
            favoriteSectionCells: List<YLShopCell>?,
            nearestSectionCells: List<YLShopCell>?,
            prefSectionCells: List<YLShopCell>?
    ) {

        if (favoriteSectionCells != null) {
            favoriteCells = favoriteSectionCells.mapIndexed { index, cell -> YLShopListCell.convertCell(cell, index, YLShopListCell.SectionType.Favorite,this) }
        }

        if (nearestSectionCells != null) {
            nearestCells = nearestSectionCells.mapIndexed { index, cell -> YLShopListCell.convertCell(cell, index, YLShopListCell.SectionType.Nearest, this) }
        }

        if (prefSectionCells != null) {
            // the index restarts at 0 for each new prefecture
            var prevPrefecture = ""
            var index = 0
            // For prefectures A, A, B, A the indexes come out as 0, 1, 0, 0. Only neighbouring
            // entries are compared, so a prefecture that comes back after another starts again at
            // 0.
            prefectureCells = prefSectionCells.map { cell ->
                if (prevPrefecture != cell.prefecture) {
                    prevPrefecture = cell.prefecture
                    index = 0
                } else {
                    index++
                }
                val item = YLShopListCell.convertCell(cell, index, YLShopListCell.SectionType.Pref, this)
                // Distance text is cleared only for prefecture rows. Favorite and nearest rows
                // keep what convertCell set.
                item.distanceString = ""
                item
            }
        }


        cells.value = useCase.createCells(favoriteCells, nearestCells, prefectureCells, sectionDesignConfig) as List<Any>?

    }

    /**
     * Rebuilds rows from the stored lists with the search string. If setCells was never called,
     * all three lists are empty.
     */
    fun filter(filter:String){
        cells.value = useCase.createCells(favoriteCells, nearestCells, prefectureCells, sectionDesignConfig, filter) as List<Any>?
    }

    fun onCancelClick(){
        callback?.onCancelClick()
    }

    override fun onShopCellClick(cell: YLShopListCell) {
        callback?.onShopCellClick(cell)
    }

    fun setDesignConfig(designConfig: YLShopData.DesignConfig) {
        this.designConfig.apply {
            contentBackgroundColor.value = designConfig.contentBackgroundColor
            searchBarBackgroundColor.value = designConfig.searchBarBackgroundColor
            searchBarButtonColor.value = designConfig.searchBarButtonColor
            searchBarIconColor.value = designConfig.searchBarIconColor
            searchBarTextBoxColor.value = designConfig.searchBarTextBoxColor
            cancelButtonTextColor.value = designConfig.cancelButtonTextColor
            // Section colors are stored here as plain Ints, as well as in the LiveData of
            // sectionDesignConfig below.
            sectionBackgroundColor = designConfig.sectionBackgroundColor
            sectionTextColor = designConfig.sectionTextColor

        }

        sectionDesignConfig.apply {
            sectionBackgroundColor.value = designConfig.sectionBackgroundColor
            sectionTextColor.value = designConfig.sectionTextColor
        }
    }

    class Factory(private val useCase:YLShopListUseCase) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a YLShopListViewModel around the given use
            // case.
            return YLShopListViewModel(useCase) as T
        }

        companion object
    }

    /**
     * The screen observes these LiveData colors. The two section colors are plain fields that
     * default to 0.
     */
    data class DesignConfig(
        val contentBackgroundColor: MutableLiveData<Int> = MutableLiveData(),
        val searchBarBackgroundColor: MutableLiveData<Int> = MutableLiveData(),
        val searchBarButtonColor: MutableLiveData<Int> = MutableLiveData(),
        val searchBarIconColor: MutableLiveData<Int> = MutableLiveData(),
        val searchBarTextBoxColor: MutableLiveData<Int> = MutableLiveData(),
        val cancelButtonTextColor: MutableLiveData<Int> = MutableLiveData(),
        var sectionBackgroundColor: Int = 0,
        var sectionTextColor: Int = 0
    )

    interface CallBack{
        fun onShopCellClick(cell: YLShopListCell)
        fun onCancelClick()
    }

    companion object
}
