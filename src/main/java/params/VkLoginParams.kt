package params

import com.vk.api.sdk.auth.VKScope

/** What the VK sign-in asks for: the app id and its permissions (each once). */
class VkLoginParams(@JvmField val appId: Int, scopes: List<VKScope>) {
    val scopes: HashSet<VKScope> = HashSet(scopes)
}
