package dimens

/** The button sizes under the name callers import (dimens.Dimens.progressSize). */
typealias Dimens = ButtonDimens
