package unnamed;

/**
 * The lock state type that LockScreenService2 keeps a field of; nothing reads or sets it.
 */
class LockState {
}
