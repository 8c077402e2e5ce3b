/*
 * Function object that returns the appearance part of a form layout, for use as a mapping
 * function.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

object FormAppearanceMapper : (FormLayoutInfo) -> FormLayoutInfo.Appearance {

    override fun invoke(layoutInfo: FormLayoutInfo) = layoutInfo.appearance

}
