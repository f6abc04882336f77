package chat.data

import kotlinx.coroutines.flow.SharingStarted

/** How long a conversation's shared subscriptions stay connected (ChatMessageDao.config). */
typealias ChatConfig = SharingStarted
