// Stand-in for CameraX's internal camera handle (what LifecycleCamera exposes to its owner).
package app.callbacks

interface CameraHandle
