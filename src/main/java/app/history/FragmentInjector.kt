package app.history

/**
 * What the fragment component hands the history screen (Hilt's generated injector interface):
 * HiltBaseFragment reads the services from the component that implements it.
 */
interface FragmentInjector
