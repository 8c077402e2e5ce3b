package li.yapp.sdk.core.presentation
class PermissionManager { enum class Permissions { PUSH, TANGERINE } }
