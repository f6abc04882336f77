package formerrors

/**
 * Handed to the form's validation repository with its Apollo client; the repository calls nothing
 * on it (the decompiled code keeps only the field).
 */
class ErrorHandler
