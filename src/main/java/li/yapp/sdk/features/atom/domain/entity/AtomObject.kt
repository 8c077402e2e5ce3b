package li.yapp.sdk.features.atom.domain.entity

/**
 * Atomのページを構成する要素 (ページ、スペース、グループ、ブロック、アイテム) の共通型。
 * ViewBlueprintMapper はこの型のクラスごとに選ばれる。
 */
interface AtomObject
