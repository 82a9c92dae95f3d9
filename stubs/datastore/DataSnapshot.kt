// Stand-in for an unidentified library snapshot type (R8-merged callback input); type only.
package datastore

class DataSnapshot
