package app.documents3

/**
 * The form's store of uploaded documents (safety documents, the energy efficiency label); the
 * use cases hold it under this type and cast to app.documents2.DocumentsRepositoryImpl.
 */
interface DocumentsRepository
