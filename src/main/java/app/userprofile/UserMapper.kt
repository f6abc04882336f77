package app.userprofile

/**
 * Handed to UserProfileRepositoryImpl beside the DataMapper; the repository maps the user id
 * itself (User query), so this holds nothing.
 */
class UserMapper
